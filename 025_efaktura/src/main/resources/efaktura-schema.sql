-- Tables and sequences of the e-invoice module (PostgreSQL). Created when missing at the start of
-- the module's Spring context. Sequences step by 50, the allocation size of the entities'
-- @SequenceGenerator. pm_efakt_mailid_seq is created by Mailbox itself when configured.
create sequence if not exists pm_efaktura_attachment_id increment by 50;
create sequence if not exists pm_efaktura_edi_to_pdf_id increment by 50;
create sequence if not exists pm_efaktura_license_id increment by 50;
create sequence if not exists pm_efaktura_mail_to_copu_id increment by 50;
create sequence if not exists pm_efaktura_mail_to_delete_id increment by 50;
create sequence if not exists pm_efaktura_migration_id increment by 50;
create sequence if not exists pm_efaktura_report_id increment by 50;
create sequence if not exists pm_efaktura_seen_mail_id increment by 50;
create sequence if not exists pm_efaktura_template_id increment by 50;
create sequence if not exists pm_efaktura_email_from_id increment by 50;

create table if not exists pm_efaktura_attachment (
    id bigint primary key,
    email_from varchar(255),
    detection_type varchar(255),
    detection_value varchar(255),
    action_type varchar(255),
    action_value varchar(255),
    unique (email_from, detection_type, detection_value)
);

create table if not exists pm_efaktura_edi_to_pdf (
    id bigint primary key,
    email_from varchar(255) unique,
    edi_type varchar(255),
    template_path varchar(1024),
    docx_to_pdf_converter_type varchar(255),
    file_name varchar(255)
);

create table if not exists pm_efaktura_license (
    id bigint primary key,
    path varchar(1024) unique,
    date_of_addition timestamp,
    checksum varchar(255),
    notification_limit boolean
);

create table if not exists pm_efaktura_mail_to_copy (
    id bigint primary key,
    email varchar(255),
    message_uid varchar(255),
    mail_type varchar(255),
    unique (email, message_uid)
);

create table if not exists pm_efaktura_mail_to_delete (
    id bigint primary key,
    email varchar(255),
    message_uid varchar(255),
    unique (email, message_uid)
);

create table if not exists pm_efaktura_migration (
    id bigint primary key,
    migration_type varchar(255) unique
);

create table if not exists pm_efaktura_report (
    id bigint primary key,
    supplier varchar(255),
    email_id varchar(255),
    date_of_read timestamp,
    status varchar(1024),
    forwarded boolean,
    deleted boolean
);

create table if not exists pm_efaktura_seen_mail (
    id bigint primary key,
    email varchar(255),
    message_uid varchar(255),
    date_of_read timestamp,
    attachment_message_id varchar(255),
    unique (email, message_uid)
);

create table if not exists pm_efaktura_template (
    id bigint primary key,
    email_to varchar(255),
    name varchar(255) unique,
    phrase varchar(255),
    phrase_location varchar(255),
    priority integer,
    file_id bigint
);

create table if not exists pm_efaktura_email_from (
    id bigint primary key,
    email_from varchar(255),
    template_id bigint references pm_efaktura_template (id),
    unique (email_from, template_id)
);
